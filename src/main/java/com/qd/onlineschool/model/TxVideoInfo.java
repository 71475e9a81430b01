/*
 * Mirrors a media-info response, with status fields (code, message, requestId, warning) at the top
 * and a media tree holding streaming output, basic info and the audio/video type. Every nested
 * class implements Serializable so the object can travel as an Intent extra, as VideoActivity does
 * under the "info" key. The four interface methods return fixed values, so they report no error
 * and a non-null result whatever code or message hold.
 */
package com.qd.onlineschool.model;

import cn.droidlover.xdroidmvp.i.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Media info response of the video service.
 */
public class TxVideoInfo implements Serializable, b_2 {

    public MediaBean media;
    public int version;
    public String requestId;
    public String warning;
    public int code;
    public String message;
    public String context;

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    public static class MediaBean implements Serializable {

        /**
         * VideoActivity reads streamingInfo.plainOutput.url as the play source, so a null
         * streamingInfo or plainOutput makes that read throw NullPointerException.
         */
        public StreamingInfoBean streamingInfo;
        public Object originalInfo;
        public Object transcodeInfo;
        public BasicInfoBean basicInfo;
        public String audioVideoType;

        public static class StreamingInfoBean implements Serializable {

            public PlainOutputBean plainOutput;

            public static class PlainOutputBean implements Serializable {

                public String type;
                public String url;
                /**
                 * Only the top-level url above is played by VideoActivity, and these entries are
                 * not read there.
                 */
                public List<SubStreamsBean> subStreams;

                public static class SubStreamsBean implements Serializable {

                    public String resolutionName;
                    public int height;
                    public int width;
                    public String type;
                }
            }
        }

        public static class BasicInfoBean implements Serializable {

            /**
             * VideoActivity loads coverUrl into the player's cover image and shows name as the
             * player title.
             */
            public String coverUrl;
            public int duration;
            public String name;
            public int size;
            public String description;
        }
    }
}
