/*
 * A suspend block that, run in a coroutine scope, starts five collectors for MainActivity. One
 * reads previewFlow; the others are the collect functions named in invokeSuspend. create makes a
 * fresh copy holding the scope, and invoke runs it at once. invokeSuspend launches the five
 * children and returns Unit without waiting for them, so they run for as long as the scope allows.
 */
package app.jalrovik.handlers;

import com.galnerel.edit.studio.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;
   /**
    * The scope passed to create. invokeSuspend reads it, so only instances made through create
    * have one set.
    */
   public Object scope;
   public MainActivityStartupCoroutine(MainActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object owner, Continuation completion) {
      MainActivityStartupCoroutine coroutine = new MainActivityStartupCoroutine(activity, completion);
      coroutine.scope = owner;
      return coroutine;
   }

   @Override
   public final Object invoke(Object owner, Object completion) {
      // Each call builds a new instance, so one lambda object can be started more than once
      // without sharing a scope.
      MainActivityStartupCoroutine coroutine = (MainActivityStartupCoroutine)this.create((CoroutineScope)owner, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine is resumed with a failure, before anything is launched.
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      // Each collector gets its own launch in the same scope, so none waits on another to finish.
      // The option state is the app shown in the preview (MainFlowCollector's mode 1).
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> CollectFlowCoroutineKt.collectFlowCoroutine(activity, c));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> activity.previewFlow.collect(new MainFlowCollector(activity, 1), c));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> ActivityStateCollectorKt.collectActivityState(activity, c));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> HeaderStateCollectorKt.collectHeaderState(activity, c));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> FooterStateCollectorKt.collectFooterState(activity, c));
      return Unit.INSTANCE;
   }
}
