package th.co.torlario.kade.android.model;

/**
 * The answer to a score card sent to the server.
 */
public class SetScoreCard {

    private int result_code;
    private String result_desc;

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
}
