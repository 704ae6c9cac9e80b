/*
 * Fixed set of sample reviews, each with a masked phone label, an avatar file name resolved by the
 * adapter under the avatar asset folder, and a comment. RecyclerViewAdapter cycles through
 * values() in declaration order, so the order here is the display order, and adding a constant
 * makes the cycle longer.
 */
package com.syvonia.android.view.evaluate.reward;

public enum Item {
    avatar_1("100***0001", "avatar_1.jpg", "很方便呀"),
    avatar_2("100***0002", "avatar_2.jpg", "很不错的软件"),
    avatar_3("100***0003", "avatar_3.jpg", "很强大"),
    avatar_4("100***0004", "avatar_4.jpg", "效果很好"),
    avatar_5("100***0005", "avatar_5.jpg", "下载过很多版本还是这个简单易懂"),
    avatar_6("100***0006", "avatar_6.jpg", "很好用，只是需要花钱。不过也值了！"),
    avatar_7("100***0007", "avatar_7.jpg", "这个软件确实不错，太好了"),
    avatar_8("100***0008", "avatar_8.jpg", "功能很好就是要钱哈哈哈"),
    avatar_9("100***0009", "avatar_9.jpg", "这款软件好用"),
    avatar_10("100***0010", "avatar_10.jpg", "我感觉这个软件比较可以"),
    avatar_11("100***0011", "avatar_11.jpg", "水印宝真好用"),
    avatar_12("100***0012", "avatar_12.jpg", "用了一年多了，感觉非常的不错，期待更好的体验"),
    avatar_13("100***0013", "avatar_13.jpg", "好app每个人都值得拥有"),
    avatar_14("100***0014", "avatar_14.jpg", "效果非常好，非常喜欢这个软件"),
    avatar_15("100***0015", "avatar_15.jpg", "提取效果超好"),
    /**
     * Entries 15 to 18 share one phone label; nothing in the code needs labels to be unique.
     */
    avatar_16("100***0015", "avatar_16.jpg", "提取的速度很快，很稳定"),
    avatar_17("100***0015", "avatar_17.jpg", "终于找到一个能稳定提取的APP了"),
    avatar_18("100***0015", "avatar_18.jpg", "百试不爽 各种视频都可以保存 好评");

    /**
     * The fields are not final and have setters, so a setter call changes the shared enum constant
     * for every user for the rest of the process.
     */
    private String phone;
    private String avatar;
    private String comment;


    Item(String phone,String avatar, String comment) {
        this.phone = phone;
        this.avatar = avatar;
        this.comment = comment;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
