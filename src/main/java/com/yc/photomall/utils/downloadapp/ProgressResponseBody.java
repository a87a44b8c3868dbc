/*
 * Decorates an OkHttp response body so a listener sees progress as it is read. Content type and
 * length are passed through unchanged. source() wraps the real source in a forwarding source that
 * counts the bytes of each read and reports the running total. The wrapped source is built once
 * and cached, so every caller of source() shares one counter.
 */
package com.yc.photomall.utils.downloadapp;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports the bytes read so far while it is consumed.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        /**
         * @param bytesRead     total bytes read so far
         * @param contentLength the body's length, -1 when unknown
         * @param done          true once the body is exhausted
         */
        void update(long bytesRead, long contentLength, boolean done);
    }

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    /**
     * Created on the first source() call; only reads made through this source are counted.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns -1 at the end of the body.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final one that returns -1 with done true;
                // contentLength is asked again each time and is -1 when unknown.
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
