/*
 * Resume point for FlowCollectorWrapper's emit. It stores the value it is resumed with, sets the
 * top bit of label, then calls emit again with a null value and itself, so emit continues from the
 * saved label.
 */
package app.jalrovik.handlers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public EmitContinuation(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
      super(continuation);
      this.owner = flowCollectorWrapper;
   }

   public Object result;

   public int label;

   public final FlowCollectorWrapper owner;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
