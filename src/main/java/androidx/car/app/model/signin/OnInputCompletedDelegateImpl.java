package androidx.car.app.model.signin;

import android.annotation.SuppressLint;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.utils.RemoteUtils;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.annotations.CarProtocol;
import e.i.a.j0.q.b_2;

import java.util.Objects;

/**
 * A class that calls on the application to dispatch OnInputCompleted events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@CarProtocol
public class OnInputCompletedDelegateImpl implements b_2 {
    @Keep
    @Nullable
    private final IOnInputCompletedListener mListener;

    private OnInputCompletedDelegateImpl(@NonNull InputSignInMethod.d_2 listener) {
        // Wraps the listener in a binder stub so it can be passed across a process boundary.
        mListener = new OnInputCompletedStub(listener);
    }

    @SuppressLint("ExecutorRegistration")
    @NonNull
    public static b_2 b(@NonNull InputSignInMethod.d_2 listener) {
        // Fails at once on a null listener instead of at delivery time.
        return new OnInputCompletedDelegateImpl(Objects.requireNonNull(listener));
    }

    @Override
    public void a(@NonNull String input, @NonNull OnDoneCallback callback) {
        try {
            // An instance built by the no-argument constructor has no listener and throws
            // NullPointerException here. A RemoteException is rethrown unchecked.
            Objects.requireNonNull(mListener).onInputCompleted(input, RemoteUtils.createOnDoneCallbackStub(callback));
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private OnInputCompletedDelegateImpl() {
        // Leaves mListener null, so calls to a fail.
        mListener = null;
    }

    @Keep
    public static class OnInputCompletedStub extends IOnInputCompletedListener.Stub {
        private final InputSignInMethod.d_2 mListener;

        public OnInputCompletedStub(InputSignInMethod.d_2 listener) {
            mListener = listener;
        }

        @Override
        public void onInputCompleted(String input, IOnDoneCallback callback) {
            RemoteUtils.dispatchCallFromHost(callback, "onInputCompleted", () -> deliverInput(input));
        }

        private Object deliverInput(String input) throws BundlerException {
            mListener.a(input);

            // The listener has no result to report.
            return null;
        }
    }
}
