/* Stand-in for the Pangle "Ob" (com.ttshell) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.ttshell.sdk.api.model;

/** What a load asks for: the code id and how many ads. */
public class TTObSlot {
    private String codeId = "";
    private int obCount = 1;

    public String getCodeId() {
        return codeId;
    }

    public int getObCount() {
        return obCount;
    }

    public static class Builder {
        private final TTObSlot slot = new TTObSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setObCount(int count) {
            slot.obCount = Math.max(1, count);
            return this;
        }

        public TTObSlot build() {
            return slot;
        }
    }
}
