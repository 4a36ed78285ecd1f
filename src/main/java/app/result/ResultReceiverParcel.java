/*
 * Carries a result receiver across processes as a binder. Writing it to a parcel publishes a
 * ReceiverStub, created once under the object's lock, whose send calls deliverResult directly, or
 * through a posted ResultRunnable when a handler is set. Reading it from a parcel wraps the
 * received binder as an IResultReceiver proxy, and dispatch forwards a result code and Bundle
 * through that proxy.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {
    /**
     * Rebuilds instances through the parcel constructor; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<ResultReceiverParcel> CREATOR = new Creator<ResultReceiverParcel>() {
        @Override
        public ResultReceiverParcel createFromParcel(Parcel source) {
            return new ResultReceiverParcel(source);
        }

        @Override
        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
    public final boolean local;
    public final Handler handler;
    public IResultReceiver binder;

    /**
     * The only constructor, so local is always false and handler always null here, and dispatch
     * takes the binder branch; asInterface yields null for a null binder, and dispatch then sends
     * nothing.
     */
    public ResultReceiverParcel(Parcel source) {
        local = false;
        handler = null;
        binder = IResultReceiver.Stub.asInterface(source.readStrongBinder());
    }

    public void deliverResult(int resultCode, Bundle resultData) {
    }

    // Delivers in this process when local, otherwise forwards through the binder
    public void dispatch(int resultCode, Bundle data) {
        if (local) {
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, data));
            } else {
                deliverResult(resultCode, data);
            }
        } else {
            if (binder != null) {
                try {
                    binder.send(resultCode, data);
                } catch (RemoteException ee) {

                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock keeps two concurrent writes from each creating a stub; the first stub stays in
        // binder and every later write reuses it.
        synchronized (this) {
            if (binder == null) {
                binder = new ReceiverStub();
            }
            dest.writeStrongBinder(binder.asBinder());
        }
    }

    /**
     * Runs on a binder thread when the other side calls send; posting to handler moves delivery
     * onto the handler's thread.
     */
    public class ReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle data) {
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, data));
            } else {
                deliverResult(resultCode, data);
            }
        }
    }

    /**
     * Holds the code and Bundle so delivery can run later on the handler's thread.
     */
    public class ResultRunnable implements Runnable {
        public final int code;
        public final Bundle extras;

        public ResultRunnable(int code, Bundle extras) {
            this.code = code;
            this.extras = extras;
        }

        @Override
        public void run() {
            deliverResult(code, extras);
        }
    }
}
