package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's InstallActivateReminderConfigItem (outside code): a plain data holder with the fields that the app's files use. */
public class InstallActivateReminderConfigItem {

    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.a.a {
        public int noticeAppearTime;
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
    }
}
