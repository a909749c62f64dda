package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's article level of a widget's request. */
public enum DPArticleLevel {
    LEVEL_1(1), LEVEL_2(2), LEVEL_3(3);

    private final int level;

    DPArticleLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
