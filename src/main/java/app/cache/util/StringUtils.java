package app.cache.util;

import app.cache.base.core.common.util.AdUnit;

/** The content module's name for the text helpers of {@link AdUnit}. */
public final class StringUtils extends AdUnit {
}
