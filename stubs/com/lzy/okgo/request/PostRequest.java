// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * POST 请求：upJson 时发送 JSON 请求体；有文件或 isMultipart(true) 时发送 multipart 表单；否则发送普通表单。
 * 请求体写出时按字节数回调 uploadProgress（主线程）。
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;
    private boolean isMultipart;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    /** 同名文件参数被替换。 */
    public PostRequest<T> params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return this;
    }

    /** 同一个 key 追加多个文件。 */
    public PostRequest<T> addFileParams(String key, List<File> files) {
        List<File> old = fileParams.get(key);
        if (old == null) {
            old = new ArrayList<>();
            fileParams.put(key, old);
        }
        old.addAll(files);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(Callback<T> callback) {
        RequestBody body = buildBody();
        if (callback != null) {
            body = new ProgressRequestBody<>(body, callback);
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }

    private RequestBody buildBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : params.entrySet()) {
                for (String value : param.getValue()) {
                    if (value != null) {
                        builder.addFormDataPart(param.getKey(), value);
                    }
                }
            }
            for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
                for (File file : param.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    builder.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                if (value != null) {
                    builder.add(param.getKey(), value);
                }
            }
        }
        return builder.build();
    }

    /** 统计已写出的字节数，最多每 100ms 向主线程投递一次上传进度（写完时必投递）。 */
    private static final class ProgressRequestBody<T> extends RequestBody {
        private final RequestBody delegate;
        private final Callback<T> callback;

        ProgressRequestBody(RequestBody delegate, Callback<T> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastPostMs;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.nanoTime() / 1000000L;
                    // Progress is posted at most once every 100 ms in this stub, whereas OkGo
                    // throttles upload progress to its own REFRESH_TIME of 300 ms.
                    if (now - lastPostMs >= 100 || written == total) {
                        lastPostMs = now;
                        // Only totalSize, currentSize and fraction are filled in this stub, so
                        // speed and the other Progress fields keep their defaults; OkGo's own
                        // upload progress also computes the speed.
                        final Progress progress = new Progress();
                        progress.totalSize = total;
                        progress.currentSize = written;
                        progress.fraction = total > 0 ? written * 1f / total : 0f;
                        OkGo.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
