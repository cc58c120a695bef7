package app.jalrovik.handlers;

import com.galnerel.edit.studio.MainActivity;

import app.calendar.FileUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import functions.BinaryAction;
import suspending.SuspendLambda;

/**
 * Startup coroutine body that starts the activity's state collectors.
 */
public final class MainActivityStartupCoroutine extends SuspendLambda implements BinaryAction {
   public final MainActivity activity;
   public Object scope;
   public MainActivityStartupCoroutine(MainActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   /**
    * Builds a fresh instance per start and keeps the given owner as the scope that the collectors
    * are launched into.
    */
   @Override
   public final Continuation create(Object owner, Continuation completion) {
      MainActivityStartupCoroutine coroutine = new MainActivityStartupCoroutine(activity, completion);
      coroutine.scope = owner;
      return coroutine;
   }

   /**
    * Runs a new instance straight away with Unit as the resume value, and returns Unit whatever
    * invokeSuspend returns.
    */
   @Override
   public final Object invoke(Object owner, Object completion) {
      MainActivityStartupCoroutine coroutine = (MainActivityStartupCoroutine)this.create((CoroutineScope)owner, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The incoming result goes through throwOnFailure before anything is launched.
      FileUtils.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      // Each collector gets its own launch in the same scope, so none waits on another to finish.
      CoroutineBuilders.launch(launchScope, null, new CollectFlowCoroutine(activity, null), 3);
      CoroutineBuilders.launch(launchScope, null, new OptionStateCollector(activity, null), 3);
      CoroutineBuilders.launch(launchScope, null, new ActivityStateCollector(activity, null), 3);
      CoroutineBuilders.launch(launchScope, null, new HeaderStateCollector(activity, null), 3);
      CoroutineBuilders.launch(launchScope, null, new FooterStateCollector(activity, null), 3);
      return Unit.INSTANCE;
   }
}
