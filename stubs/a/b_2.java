// Stand-in for dagger's MembersInjector (dagger.MembersInjector) under its shrunk name.
package a;

public interface b_2<T> extends dagger.MembersInjector<T> {
    void a(T instance);

    @Override
    default void injectMembers(T instance) { a(instance); }
}
