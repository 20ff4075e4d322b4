// Stand-in for javax.inject's Provider (javax.inject.Provider) under its shrunk name.
package javax.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T b();

    @Override
    default T get() { return b(); }
}
