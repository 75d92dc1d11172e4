/*
 * Defines a Binder contract that carries one finished text input and a completion callback across
 * processes. Stub is the receiving side: onTransact unpacks transaction code 2 and calls
 * onInputCompleted. asInterface hands callers either the local Stub or a Proxy around a remote
 * binder. Proxy packs the string and the callback's binder into a one-way transaction. If transact
 * returns false and a default was registered through setDefaultImpl, Proxy calls that default
 * instead. Default is an implementation that does nothing.
 */
package androidx.car.app.model.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.car.app.IOnDoneCallback;

public interface IOnInputCompletedListener extends IInterface {
   void onInputCompleted(String value, IOnDoneCallback callback) throws RemoteException;

   public abstract static class Stub extends Binder implements IOnInputCompletedListener {
      private static final String DESCRIPTOR = "androidx.car.app.model.signin.IOnInputCompletedListener";
      public static final int TRANSACTION_onInputCompleted = 2;

      public Stub() {
         this.attachInterface(this, "androidx.car.app.model.signin.IOnInputCompletedListener");
      }

      public static IOnInputCompletedListener asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface localInterface = obj.queryLocalInterface("androidx.car.app.model.signin.IOnInputCompletedListener");
            // queryLocalInterface returns the Stub itself when the binder lives in this process,
            // so calls skip parceling. Any other binder is wrapped in a new Proxy.
            return (IOnInputCompletedListener)(localInterface != null && localInterface instanceof IOnInputCompletedListener ? (IOnInputCompletedListener)localInterface : new IOnInputCompletedListener.Stub.Proxy(obj));
         }
      }

      public static IOnInputCompletedListener getDefaultImpl() {
         return IOnInputCompletedListener.Stub.Proxy.sDefaultImpl;
      }

      /**
       * The default can be set only once: a second call throws even if the first one stored
       * nothing. A null impl returns false and leaves the default unset.
       */
      public static boolean setDefaultImpl(IOnInputCompletedListener impl) {
         if (IOnInputCompletedListener.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            IOnInputCompletedListener.Stub.Proxy.sDefaultImpl = impl;
            return true;
         }

         return false;
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Any code other than 2 and 1598968902 goes to Binder's own handling. Code 1598968902 is
         // answered with the descriptor string.
         if (code != 2) {
            if (code != 1598968902) {
               return super.onTransact(code, data, reply, flags);
            } else {
               reply.writeString("androidx.car.app.model.signin.IOnInputCompletedListener");
               return true;
            }
         } else {
            // enforceInterface checks the token that Proxy writes first. The reads must follow the
            // Proxy's write order: the string, then the strong binder.
            data.enforceInterface("androidx.car.app.model.signin.IOnInputCompletedListener");
            // A null callback binder becomes a null IOnDoneCallback, because asInterface returns
            // null for null.
            this.onInputCompleted(data.readString(), androidx.car.app.IOnDoneCallback.Stub.asInterface(data.readStrongBinder()));
            return true;
         }
      }

      public static class Proxy implements IOnInputCompletedListener {
         public static IOnInputCompletedListener sDefaultImpl;
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "androidx.car.app.model.signin.IOnInputCompletedListener";
         }

         public void onInputCompleted(String value, IOnDoneCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("androidx.car.app.model.signin.IOnInputCompletedListener");
               data.writeString(value);
               IBinder callbackBinder;
               // A null callback is sent as a null binder rather than throwing.
               if (callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               // Flag 1 with a null reply parcel makes the call one-way: nothing is read back and
               // the caller does not wait.
               if (!this.mRemote.transact(2, data, null, 1) && IOnInputCompletedListener.Stub.getDefaultImpl() != null) {
                  IOnInputCompletedListener.Stub.getDefaultImpl().onInputCompleted(value, callback);
               }
            } finally {
               // Recycling in finally returns the parcel to the pool even when transact or the
               // fallback throws.
               data.recycle();
            }

         }
      }
   }

   public static class Default implements IOnInputCompletedListener {
      public IBinder asBinder() {
         return null;
      }

      public void onInputCompleted(String value, IOnDoneCallback callback) throws RemoteException {
      }
   }
}
