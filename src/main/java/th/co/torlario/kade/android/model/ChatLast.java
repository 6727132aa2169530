/*
 * Plain holder for a chat-list reply: a result code and description, then a data block carrying
 * one date-time and a list of ChatsBean, one per conversation. Nothing here reads or converts
 * values; getters and setters only move fields in and out. Field names are in snake_case and carry
 * no @SerializedName, unlike the other response models, so a name-based mapper such as Gson would
 * match JSON keys to these names exactly.
 */
package th.co.torlario.kade.android.model;

import java.util.List;

/**
 * A chat list, filled by hand from the raw JSON by MyFirebaseMessagingService.
 */
public class ChatLast {

    /**
     * An int left unset reads as 0, the same value a missing code would give.
     */
    private int result_code;
    private String result_desc;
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
     * Static nested, so it can be created without a ChatLast instance.
     */
    public static class ResultDataBean {

        /**
         * The block's own date-time, separate from the per-chat datetime in ChatsBean.
         */
        private String datetime;
        /**
         * Null until setChats is called, so callers must check before iterating.
         */
        private List<ChatsBean> chats;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<ChatsBean> getChats() {
            return chats;
        }

        /**
         * Stores the given list reference as it is.
         */
        public void setChats(List<ChatsBean> chats) {
            this.chats = chats;
        }

        public static class ChatsBean {

            private int chat_id;
            private String body;
            private String body_type;
            /**
             * user_id is an int while user_to is a String, so comparing the two needs a
             * conversion.
             */
            private String user_to;
            private String datetime;
            private int user_id;
            private String firstname;
            private String lastname;
            private String nickname;
            private String image;
            private String image_cover;
            /**
             * is_me is a String while is_new is an int, so whoever fills the bean must convert
             * each value to the matching type.
             */
            private String is_me;
            private String read_at;
            /**
             * Reads as 0 when never set.
             */
            private int is_new;

            public int getChat_id() {
                return chat_id;
            }

            public void setChat_id(int chat_id) {
                this.chat_id = chat_id;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getBody_type() {
                return body_type;
            }

            public void setBody_type(String body_type) {
                this.body_type = body_type;
            }

            public String getUser_to() {
                return user_to;
            }

            public void setUser_to(String user_to) {
                this.user_to = user_to;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getFirstname() {
                return firstname;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage_cover() {
                return image_cover;
            }

            public void setImage_cover(String image_cover) {
                this.image_cover = image_cover;
            }

            public String getIs_me() {
                return is_me;
            }

            public void setIs_me(String is_me) {
                this.is_me = is_me;
            }

            public String getRead_at() {
                return read_at;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }
        }
    }
}
