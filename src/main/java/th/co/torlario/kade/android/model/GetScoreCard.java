/*
 * Holds a score card reply whose fields carry no SerializedName. Their names, underscores
 * included, must therefore equal the JSON keys, and renaming one would leave it at its default
 * without any error. ResultDataBean holds one hole's six ints, each 0 when its key is absent.
 */
package th.co.torlario.kade.android.model;

import java.util.List;

/**
 * The holes of the course of a booking: result_data is a list, one entry a hole.
 */
public class GetScoreCard {

    private int result_code;
    private String result_desc;
    /**
     * Null, not empty, when result_data is absent, so iterating it needs a null check first.
     */
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_desc() {
        return result_desc;
    }

    public void setResult_desc(String result_desc) {
        this.result_desc = result_desc;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * Static, so the deserializer can create each entry without an enclosing GetScoreCard.
     */
    public static class ResultDataBean {

        /**
         * Numbers the hole. The list keeps the order the JSON gives, and nothing here sorts by
         * this value.
         */
        private int hole_no;
        /**
         * blue, white and red are three separate per-hole ints, read as they stand.
         */
        private int blue;
        private int white;
        private int red;
        private int par;
        /**
         * Read per hole as an int, like par, and 0 when missing.
         */
        private int handicap;

        public int getHole_no() {
            return hole_no;
        }

        public void setHole_no(int hole_no) {
            this.hole_no = hole_no;
        }

        public int getBlue() {
            return blue;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

        public int getWhite() {
            return white;
        }

        public void setWhite(int white) {
            this.white = white;
        }

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public int getPar() {
            return par;
        }

        public void setPar(int par) {
            this.par = par;
        }

        public int getHandicap() {
            return handicap;
        }

        public void setHandicap(int handicap) {
            this.handicap = handicap;
        }
    }
}
