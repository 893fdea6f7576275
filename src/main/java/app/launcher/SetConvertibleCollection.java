/*
 * A raw-typed Collection that can also return its elements as a Set.
 */
package app.launcher;

import java.util.Collection;
import java.util.Set;

public interface SetConvertibleCollection extends Collection {
    Set toSet();
}
