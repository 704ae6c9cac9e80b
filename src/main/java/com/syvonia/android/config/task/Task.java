/*
 * Task kinds numbered 1 to 8 in declaration order; findById scans for the matching id and falls
 * back to lookVideo, so an unknown id such as 0 or 9 is treated the same as id 1.
 */
package com.syvonia.android.config.task;

public enum Task {
    lookVideo(1),//观看视频
    wuxinghaoping(2),//给你五星的好评
    share_wechat_chat(3),//分享到微信好友
    share_wechat_group_chat(4),//分享到微信群聊
    share_wechat_timelen(5),//分享到微信朋友圈
    share_qq_chat(6),//分享到QQ好友
    share_qq_group_chat(7),//分享到QQ群聊
    share_qq_zone(8);//分享到QQ空间

    int id;

    Task(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Task findById(int id) {
        Task def = lookVideo;
        for (Task task : Task.values()) {
            if (task.id == id) {
                def = task;
                break;
            }
        }
        return def;
    }
}
