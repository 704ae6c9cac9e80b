// Stand-in for the Qiyu customer-service SDK (the service is not available here): the SDK asks for permissions for a scene (camera, files, microphone...).
package com.qiyukf.unicorn.api.event.entry;

public class RequestPermissionEventEntry {
    private int scenesType;

    public int getScenesType() {
        return scenesType;
    }
}
