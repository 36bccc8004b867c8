/*
 * A single Snapshot whose invoke behaviour is chosen by the integer kind, with target and argument
 * holding the two objects each branch casts and uses. Kind 0 starts a ringing sound. Kind 1 stores
 * an Integer in an observable state and fires feedback. Kind 2 registers a back-press handler.
 * Kind 3 removes a posted runnable. Kind 4 writes a preference. Kind 5 forwards a value. Any other
 * kind records a service failure and marks the service shut down. The cast types in a branch must
 * match what the constructor stored, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.prisavan.learnarabic.Game.BabyPhone;
import com.prisavan.learnarabic.R;

import java.util.concurrent.CancellationException;

public final class CallbackAction implements Snapshot {
    /**
     * Selects the branch in invoke; values from 0 to 5 have their own case, and every other value
     * falls into the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind 1: the state goes into argument and the controller into target, which is the
     * order the kind-1 branch casts them in.
     */
    public CallbackAction(ObservableState observableState, FeedbackController feedbackController) {
        this.kind = 1;
        this.argument = observableState;
        this.target = feedbackController;
    }

    @Override // unnamed.Snapshot
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj3;
                ObservableState observableState = (ObservableState) obj2;
                EffectScope effectScope = (EffectScope) obj;
                int i2 = BabyPhone.initToken;
                // Forces a NullPointerException if the scope is null, before any sound is started.
                effectScope.getClass();
                // The state is handed to an ActionCallback passed along with the sound, so the
                // state is not touched synchronously here.
                SoundManager.getInstance().play(context, R.raw.elevenlabs_incoming_call_ringing, new ActionCallback(0, observableState));
                return new EffectDisposer(0);
            case 1:
                ObservableState observableState2 = (ObservableState) obj2;
                FeedbackController feedbackController = (FeedbackController) obj3;
                Integer num = (Integer) obj;
                // Unboxing fails fast with NullPointerException on a null Integer, before the
                // state is changed.
                num.intValue();
                int i3 = BabyPhone.initToken;
                observableState2.setValue(num);
                feedbackController.trigger(20);
                return UnitValue.INSTANCE;
            case 2:
                BackHandlerHost backHandlerHost = (BackHandlerHost) obj3;
                BackHandlerEntry backHandlerEntry = (BackHandlerEntry) obj2;
                EffectScope effectScope2 = (EffectScope) obj;
                CallbackRegistry callbackRegistry = backHandlerHost.registry;
                // A host with its own registry takes the entry's handle directly. Otherwise the
                // callback is wrapped, the wrapper is added to the callback's subscribers, and the
                // wrapper is registered with the owner's dispatcher.
                if (callbackRegistry != null) {
                    CallbackRegistry.register(callbackRegistry, backHandlerEntry.handle);
                } else {
                    DispatcherOwner dispatcherOwner = backHandlerHost.owner;
                    if (dispatcherOwner == null) {
                        // With neither a registry nor an owner, the failure is reported and
                        // nothing is registered; the caller gets null instead of a disposer.
                        Logger2.report("Unreachable");
                        return null;
                    }
                    BackPressedCallback backPressedCallback = backHandlerEntry.callback;
                    backPressedCallback.getClass();
                    CallbackLink callbackLink = new CallbackLink(null, backPressedCallback);
                    WrappingSubscriber wrappingSubscriber = new WrappingSubscriber(backPressedCallback, callbackLink);
                    backPressedCallback.subscribers.add(wrappingSubscriber);
                    CallbackRegistry.register(dispatcherOwner.getDispatcher().registry, wrappingSubscriber);
                }
                return new DisposeAction(3, backHandlerHost, backHandlerEntry);
            case 3:
                ActionEvent actionEvent = (ActionEvent) obj3;
                DispatchRunnable3 dispatchRunnable3 = (DispatchRunnable3) obj2;
                // The cause is ignored; any completion removes the pending runnable from the
                // handler.
                Throwable cause = (Throwable) obj;
                actionEvent.handler.removeCallbacks(dispatchRunnable3);
                return UnitValue.INSTANCE;
            case 4:
                PreferenceWriter preferenceWriter = (PreferenceWriter) obj3;
                String str2 = (String) obj2;
                PreferencesSnapshot preferencesSnapshot2 = (PreferencesSnapshot) obj;
                // The value is written into the snapshot under VALUE_KEY before the writer sees
                // it, so write receives the already updated snapshot.
                preferencesSnapshot2.set(PreferenceWriter.VALUE_KEY, str2);
                preferenceWriter.write(preferencesSnapshot2, str2);
                return null;
            case 5:
                ValueChannel valueChannel = (ValueChannel) obj3;
                ValueListener valueListener = (ValueListener) obj2;
                valueChannel.emit(obj);
                // The channel always receives the value; the listener is optional and is called
                // second.
                if (valueListener != null) {
                    valueListener.onValue(obj);
                }
                return UnitValue.INSTANCE;
            default:
                ManagedService managedService = (ManagedService) obj3;
                Throwable th = (Throwable) obj2;
                Throwable th2 = (Throwable) obj;
                synchronized (managedService.lock) {
                    // The stored throwable is the main failure. A non-null incoming throwable that
                    // is not a CancellationException is attached to it as suppressed. For example,
                    // an IOException stored with a CancellationException arriving leaves failure
                    // as the bare IOException.
                    if (th != null) {
                        if (th2 != null) {
                            if (th2 instanceof CancellationException) {
                                th2 = null;
                            }
                            if (th2 != null) {
                                ExceptionUtils.addSuppressed(th, th2);
                            }
                        }
                    } else {
                        th = null;
                    }
                    managedService.failure = th;
                    // Both the failure and the ShutDown state are set inside the same lock, so
                    // readers holding the lock see them change together.
                    managedService.state.update(null, ServiceState.ShutDown);
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Generic form: the first object goes into target and the second into argument, which is the
     * opposite parameter order from the kind-1 constructor.
     */
    public CallbackAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
