// Stands for org.reactivestreams.Publisher under its shrunk name.
package n.c;

import org.reactivestreams.Publisher;

public interface a_2<T> extends Publisher<T> {
}
