/*
 * Mutable holder of one transfer's timing, byte and counter figures, filled through setters and
 * read back by other code. Each of the 43 fields starts at zero and has one getter and one setter
 * that return or store it directly. getFailures and getAttempts each add four int counters on
 * every call. toString prints a fixed subset of the fields behind labels built at runtime.
 */
package app.cache.handles.key;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

public final class TransferStats {
    /**
     * Fields typed long are named as times and byte sizes, and int fields as counts, codes and
     * positions; declaration order affects no method here.
     */
    private long lookupTime;
    private long dnsTime;
    private long connectTime;
    private long tlsTime;
    private long totalTime;
    private long startTime;
    private long elapsed;
    private long readTime;
    /**
     * retries, errorCount, activeCount and timeouts are the four inputs of getAttempts; retryCount
     * is a separate field that neither derived method reads.
     */
    private int retries;
    private int errorCount;
    private int activeCount;
    private long sendTime;
    private int timeouts;
    private long uploadBytes;
    private long bytesRead;
    private int abortCount;
    private long duration;
    private long firstByteTime;
    private long writeTime;
    private long totalBytes;
    private long recvTime;
    /**
     * redirects, misses, abortCount and readCount feed getFailures, so a redirect or a read raises
     * the failure total just as a miss does.
     */
    private int redirects;
    private long waitTime;
    private int quality;
    private int readCount;
    private int segments;
    private int cancelCount;
    private int chunkCount;
    private int pendingCount;
    private int queued;
    private int position;
    private int misses;
    private int index;
    private long storage;
    private long cacheBytes;
    private long lastByteTime;
    private int hits;
    private int writeCount;
    private int flushes;
    private long handshakeTime;
    private int statusCode;
    private long bodyBytes;
    private int retryCount;

    /**
     * hits, quality and pendingCount can be read and written, but neither derived sum nor toString
     * uses them.
     */
    public int getHits() {
        return hits;
    }

    /**
     * Like every setter here, this stores the value as given, so negative numbers are kept and
     * flow into any sum that reads the field.
     */
    public void setHits(int v) {
        hits = v;
    }

    public int getMisses() {
        return misses;
    }

    public void setMisses(int v) {
        misses = v;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int v) {
        retries = v;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int v) {
        errorCount = v;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int v) {
        quality = v;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int v) {
        retryCount = v;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int v) {
        chunkCount = v;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int v) {
        activeCount = v;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int v) {
        pendingCount = v;
    }

    public long getStorage() {
        return storage;
    }

    public void setStorage(long v) {
        storage = v;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long v) {
        totalBytes = v;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(long v) {
        uploadBytes = v;
    }

    /**
     * Stored without any range check; whatever int is set is also what toString prints.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int v) {
        statusCode = v;
    }

    public long getCacheBytes() {
        return cacheBytes;
    }

    public void setCacheBytes(long v) {
        cacheBytes = v;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int v) {
        index = v;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int v) {
        cancelCount = v;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long v) {
        startTime = v;
    }

    public int getQueued() {
        return queued;
    }

    public void setQueued(int v) {
        queued = v;
    }

    /**
     * duration and elapsed are independent fields; only elapsed appears in toString, and nothing
     * keeps the two in step.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long v) {
        duration = v;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long v) {
        elapsed = v;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(long v) {
        writeTime = v;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int v) {
        readCount = v;
    }

    public long getFirstByteTime() {
        return firstByteTime;
    }

    public void setFirstByteTime(long v) {
        firstByteTime = v;
    }

    public long getLastByteTime() {
        return lastByteTime;
    }

    public void setLastByteTime(long v) {
        lastByteTime = v;
    }

    public long getDnsTime() {
        return dnsTime;
    }

    public void setDnsTime(long v) {
        dnsTime = v;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int v) {
        position = v;
    }

    public long getHandshakeTime() {
        return handshakeTime;
    }

    public void setHandshakeTime(long v) {
        handshakeTime = v;
    }

    public int getRedirects() {
        return redirects;
    }

    public void setRedirects(int v) {
        redirects = v;
    }

    public long getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(long v) {
        recvTime = v;
    }

    public int getWriteCount() {
        return writeCount;
    }

    public void setWriteCount(int v) {
        writeCount = v;
    }

    /**
     * totalTime is stored on its own; nothing here checks it against the lookup, connect, TLS or
     * read times.
     */
    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long v) {
        totalTime = v;
    }

    public int getAbortCount() {
        return abortCount;
    }

    public void setAbortCount(int v) {
        abortCount = v;
    }

    public long getTlsTime() {
        return tlsTime;
    }

    public void setTlsTime(long v) {
        tlsTime = v;
    }

    public int getFlushes() {
        return flushes;
    }

    public void setFlushes(int v) {
        flushes = v;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long v) {
        connectTime = v;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long v) {
        readTime = v;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long v) {
        sendTime = v;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long v) {
        waitTime = v;
    }

    public long getBodyBytes() {
        return bodyBytes;
    }

    public void setBodyBytes(long v) {
        bodyBytes = v;
    }

    public int getSegments() {
        return segments;
    }

    public void setSegments(int v) {
        segments = v;
    }

    public int getTimeouts() {
        return timeouts;
    }

    public void setTimeouts(int v) {
        timeouts = v;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long v) {
        bytesRead = v;
    }

    public long getLookupTime() {
        return lookupTime;
    }

    public void setLookupTime(long v) {
        lookupTime = v;
    }

    /**
     * Recomputed on each call, for example misses 2, redirects 1, abortCount 0 and readCount 3
     * give 6; the int addition wraps, so misses at Integer.MAX_VALUE plus redirects 1 returns
     * Integer.MIN_VALUE.
     */
    public int getFailures() {
        return misses + redirects + abortCount + readCount;
    }

    /**
     * Uses the same wrapping int addition over errorCount, retries, activeCount and timeouts;
     * retryCount is left out, so setting only retryCount to 5 still returns 0.
     */
    public int getAttempts() {
        return errorCount + retries + activeCount + timeouts;
    }

    /**
     * Joins 13 fields, each behind a label from StringDecoder or StringDecrypt built from its byte
     * array and key, and closes with a literal ']'. Fields outside that set, such as hits and
     * totalBytes, never appear, and neither do the derived sums. Adding a field to the output
     * means inserting another label and value pair before the closing bracket.
     */
    @Override
    public String toString() {
        return StringDecoder.decodeBytes(new byte[]{}, 39) + elapsed +
                StringDecoder.decodeBytes(new byte[]{}, 44) + sendTime +
                StringDecoder.decodeBytes(new byte[]{}, 49) + lookupTime +
                StringDecrypt.decrypt(new byte[]{}, 71) + bytesRead +
                StringDecoder.decodeBytes(new byte[]{}, 157) + storage +
                StringDecrypt.decrypt(new byte[]{}, 244) + bodyBytes +
                StringDecoder.decodeBytes(new byte[]{}, 221) + readTime +
                StringDecoder.decodeBytes(new byte[]{}, 168) + dnsTime +
                StringDecoder.decodeBytes(new byte[]{}, 95) + position +
                StringDecoder.decodeBytes(new byte[]{}, 237) + statusCode +
                StringDecoder.decodeBytes(new byte[]{}, 103) + index +
                StringDecoder.decodeBytes(new byte[]{}, 219) + writeCount +
                StringDecoder.decodeBytes(new byte[]{}, 218) + chunkCount + "]";
    }
}
