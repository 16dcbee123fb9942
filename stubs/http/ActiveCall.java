// Shim: okhttp3.Call under an invented name; canceled mirrors the call's cancel() (a RealCall internal).
package http;

import java.io.IOException;

import okhttp3.Call;
import web.HttpReply;

public final class ActiveCall {
    public final Call call;
    public volatile boolean canceled;

    public ActiveCall(Call call) {
        this.call = call;
    }

    public HttpReply execute() throws IOException {
        return new HttpReply(call.execute());
    }

    public void cancel() {
        canceled = true;
        call.cancel();
    }
}
