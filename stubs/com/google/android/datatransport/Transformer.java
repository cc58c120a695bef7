// Stand-in for com.google.android.datatransport.Transformer of Google's transport-api (not on Maven Central): the
// function that turns an event's payload into what is sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
