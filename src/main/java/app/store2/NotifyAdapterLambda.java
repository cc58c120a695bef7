/*
 * Kotlin suspend lambda that tells the owner AppListAdapter's RecyclerView adapter its whole data
 * set changed. invoke builds a fresh instance tied to the given continuation and runs
 * invokeSuspend at once with Unit. invokeSuspend rethrows any failed prior result before calling
 * notifyDataSetChanged.
 */
package app.store2;

import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class NotifyAdapterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppListAdapter owner;

    public NotifyAdapterLambda(AppListAdapter appListAdapter, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.owner = appListAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyAdapterLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Objects.toString(this.owner.items);
        // notifyDataSetChanged redraws every row, since no finer-grained change to items is
        // reported.
        this.owner.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NotifyAdapterLambda notifyAdapterLambda = (NotifyAdapterLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyAdapterLambda.invokeSuspend(unit);
        return unit;
    }
}
