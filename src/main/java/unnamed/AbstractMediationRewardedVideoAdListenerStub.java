/*
 * Receives binder transactions for a rewarded-video mediation listener and turns each transaction
 * code into a call on the matching listener method. Each case reads its arguments from the parcel
 * in the sender's order, which is usually a strong binder converted by hu1.s1 into a
 * WrappedObject. It then calls ParcelUtils.enforceNoDataAvail and dispatches. Handled codes write
 * an exception-free reply and return true, while unknown codes return false without touching the
 * reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AbstractMediationRewardedVideoAdListenerStub extends TransactionBinder implements RewardedVideoListener {
   public AbstractMediationRewardedVideoAdListenerStub() {
      // The interface descriptor string passed up to TransactionBinder identifies which remote
      // interface this stub answers for.
      super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      switch(code) {
      case 1: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onInitializationSucceeded(wrapper);
         break;
      }
      case 2:
         // Code 2 still reads the binder and the int even though neither value is passed on, so
         // the parcel is consumed in the sender's order before the end-of-data check.
         hu1.s1(data.readStrongBinder());
         data.readInt();
         ParcelUtils.enforceNoDataAvail(data);
         onInitializationFailed();
         break;
      case 3: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdLoaded(wrapper);
         break;
      }
      case 4: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdOpened(wrapper);
         break;
      }
      case 5: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onVideoStarted(wrapper);
         break;
      }
      case 6: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdClosed(wrapper);
         break;
      }
      case 7: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         // Code 7 carries a second argument after the binder: a RewardItem read through its
         // CREATOR, so the read order here must match the writing side.
         RewardItem reward = (RewardItem)ParcelUtils.createParcelable(data, RewardItem.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         onRewarded(wrapper, reward);
         break;
      }
      case 8: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdLeftApplication(wrapper);
         break;
      }
      case 9: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         int errorCode = data.readInt();
         ParcelUtils.enforceNoDataAvail(data);
         onAdFailedToLoad(wrapper, errorCode);
         break;
      }
      case 10:
         // Code 10 reads and discards the binder, unlike most other codes, because
         // onVideoCompleted takes no argument.
         hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onVideoCompleted();
         break;
      case 11: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdClicked(wrapper);
         break;
      }
      case 12: {
         // Code 12 only consumes a Bundle and then replies, without invoking any listener method.
         Bundle bundle = (Bundle)ParcelUtils.createParcelable(data, Bundle.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         break;
      }
      case 13: {
         WrappedObject wrapper = hu1.s1(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         onAdMetadataChanged(wrapper);
         break;
      }
      // Returning false here skips writeNoException, so the reply parcel stays empty for unknown
      // codes.
      default:
         return false;
      }

      reply.writeNoException();
      return true;
   }
}
