/*
 * Mirrors a booking-history response as nested beans. The top level holds a result code and a
 * description, then result_data with a timestamp and a list of per-date groups, each holding a
 * list of booking rows. No field carries @SerializedName, so a reflective mapper such as Gson
 * matches JSON keys to the field names exactly, and renaming a field changes the key it reads.
 * Reading one booking means walking getResult_data, then getBooking_history, then each group's
 * getData, and any of these may be null.
 */
package th.co.torlario.kade.android.model;

import java.util.List;

public class historyBooking {

    /**
     * An int field keeps Java's default of 0 when the key is missing, so a missing code and a code
     * of 0 cannot be told apart.
     */
    private int result_code;
    private String result_desc;
    /**
     * Null when the response has no result_data, so check it before descending.
     */
    private ResultDataBean result_data;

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

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Static nested class, so it can be created without an enclosing historyBooking instance.
     */
    public static class ResultDataBean {

        private String datetime;
        /**
         * One entry per date group, kept in the order the JSON lists them; nothing here sorts or
         * merges groups.
         */
        private List<BookingHistoryBean> booking_history;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<BookingHistoryBean> getBooking_history() {
            return booking_history;
        }

        public void setBooking_history(List<BookingHistoryBean> booking_history) {
            this.booking_history = booking_history;
        }

        /**
         * Groups the bookings for one date, with that date held as a plain string, not a parsed
         * date.
         */
        public static class BookingHistoryBean {

            private String date;
            private List<DataBean> data;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One booking row that holds flat copies of the golfer's name and image fields instead
             * of a Golfer object.
             */
            public static class DataBean {

                private String datetime;
                /**
                 * booking_id is an int while golfer_id is a String, so each JSON value must fit
                 * the type declared here or mapping fails.
                 */
                private int booking_id;
                private String golfer_id;
                private String golfer_firstname;
                private String golfer_lastname;
                private String golfer_nickname;
                private String golfer_image;
                private String golfer_image_cover;
                private String venue_name;
                /**
                 * The caddie fee is text, so summing fees across rows means parsing each value
                 * first.
                 */
                private String venue_caddie_fee;
                /**
                 * booking_status and is_rating are raw ints with no constants or checks in this
                 * class, and both read 0 when the key is missing.
                 */
                private int booking_status;
                private int is_rating;

                public String getDatetime() {
                    return datetime;
                }

                public void setDatetime(String datetime) {
                    this.datetime = datetime;
                }

                public int getBooking_id() {
                    return booking_id;
                }

                public void setBooking_id(int booking_id) {
                    this.booking_id = booking_id;
                }

                public String getGolfer_id() {
                    return golfer_id;
                }

                public void setGolfer_id(String golfer_id) {
                    this.golfer_id = golfer_id;
                }

                public String getGolfer_firstname() {
                    return golfer_firstname;
                }

                public void setGolfer_firstname(String golfer_firstname) {
                    this.golfer_firstname = golfer_firstname;
                }

                public String getGolfer_lastname() {
                    return golfer_lastname;
                }

                public void setGolfer_lastname(String golfer_lastname) {
                    this.golfer_lastname = golfer_lastname;
                }

                public String getGolfer_nickname() {
                    return golfer_nickname;
                }

                public void setGolfer_nickname(String golfer_nickname) {
                    this.golfer_nickname = golfer_nickname;
                }

                public String getGolfer_image() {
                    return golfer_image;
                }

                public void setGolfer_image(String golfer_image) {
                    this.golfer_image = golfer_image;
                }

                public String getGolfer_image_cover() {
                    return golfer_image_cover;
                }

                public void setGolfer_image_cover(String golfer_image_cover) {
                    this.golfer_image_cover = golfer_image_cover;
                }

                public String getVenue_name() {
                    return venue_name;
                }

                public void setVenue_name(String venue_name) {
                    this.venue_name = venue_name;
                }

                public String getVenue_caddie_fee() {
                    return venue_caddie_fee;
                }

                public void setVenue_caddie_fee(String venue_caddie_fee) {
                    this.venue_caddie_fee = venue_caddie_fee;
                }

                public int getBooking_status() {
                    return booking_status;
                }

                public void setBooking_status(int booking_status) {
                    this.booking_status = booking_status;
                }

                /**
                 * Returns the raw int with no boolean view, so callers compare it to a value
                 * themselves.
                 */
                public int getIs_rating() {
                    return is_rating;
                }

                public void setIs_rating(int is_rating) {
                    this.is_rating = is_rating;
                }
            }
        }
    }
}
