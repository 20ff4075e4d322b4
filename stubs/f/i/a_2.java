// Stand-in for RxJava 1's Subject (a PublishSubject, rx.subjects.PublishSubject) under its shrunk
// name. The player classes create one with new f.i.a_2<>() and emit their events through it.
package f.i;

public class a_2<T> extends f.e_2<T> {
    private final rx.subjects.PublishSubject<T> subject;

    public a_2() { this(rx.subjects.PublishSubject.<T>create()); }

    private a_2(rx.subjects.PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** onNext */
    public void a_(T t) { subject.onNext(t); }

    /** onError */
    public void a_(Throwable e) { subject.onError(e); }

    /** onCompleted */
    public void j_() { subject.onCompleted(); }

}
