/*
 * Connects an app-side sign-in input listener to the host over Binder. create wraps the listener
 * in OnInputCompletedStub, which is kept as the binder field. sendInputCompleted calls that binder
 * and turns the OnDoneCallback into a binder stub first. On the receiving end the stub passes the
 * call to RemoteUtils.dispatchCallFromHost, which runs deliverInput to reach the listener.
 */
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
import androidx.car.app.model.OnInputCompletedDelegate;

import java.util.Objects;

/**
 * A class that calls on the application to dispatch OnInputCompleted events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@CarProtocol
public class OnInputCompletedDelegateImpl implements OnInputCompletedDelegate {
    @Keep
    @Nullable
    private final IOnInputCompletedListener mListener;

    private OnInputCompletedDelegateImpl(@NonNull InputSignInMethod.OnInputCompletedListener listener) {
        mListener = new OnInputCompletedStub(listener);
    }

    @SuppressLint("ExecutorRegistration")
    @NonNull
    public static OnInputCompletedDelegate create(@NonNull InputSignInMethod.OnInputCompletedListener listener) {
        // A null listener is rejected here, when the delegate is built, instead of failing later
        // on the first input.
        return new OnInputCompletedDelegateImpl(Objects.requireNonNull(listener));
    }

    @Override
    public void sendInputCompleted(@NonNull String input, @NonNull OnDoneCallback callback) {
        try {
            // A RemoteException is wrapped in a RuntimeException, so callers of sendInputCompleted
            // see an unchecked exception.
            Objects.requireNonNull(mListener).onInputCompleted(input, RemoteUtils.createOnDoneCallbackStub(callback));
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private OnInputCompletedDelegateImpl() {
        // Leaves mListener null, so calls to sendInputCompleted fail.
        mListener = null;
    }

    @Keep
    public static class OnInputCompletedStub extends IOnInputCompletedListener.Stub {
        private final InputSignInMethod.OnInputCompletedListener mListener;

        public OnInputCompletedStub(InputSignInMethod.OnInputCompletedListener listener) {
            mListener = listener;
        }

        @Override
        public void onInputCompleted(String input, IOnDoneCallback callback) {
            // The completion callback is handed to dispatchCallFromHost under the name
            // "onInputCompleted", and the listener call is passed as a lambda to run there.
            RemoteUtils.dispatchCallFromHost(callback, "onInputCompleted", () -> deliverInput(input));
        }

        private Object deliverInput(String input) throws BundlerException {
            mListener.onInputCompleted(input);

            // The listener returns nothing, so null is the value handed back to the dispatcher.
            return null;
        }
    }
}
