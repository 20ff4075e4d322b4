// Stand-in for RxJava 1's Schedulers (rx.schedulers.Schedulers) under its shrunk name. The callers
// never name the scheduler or worker types, so an instance of this class is the scheduler itself.
package f.h;

public final class a_2 {
    public final rx.Scheduler s;

    private a_2(rx.Scheduler s) { this.s = s; }

    /** Schedulers.computation() */
    public static a_2 c() { return new a_2(rx.schedulers.Schedulers.computation()); }

    /** Schedulers.io(): blocking network work */
    public static a_2 d() { return new a_2(rx.schedulers.Schedulers.io()); }

    /** Scheduler.createWorker() */
    public Worker a() { return new Worker(s.createWorker()); }

    /** Scheduler.Worker */
    public static final class Worker {
        private final rx.Scheduler.Worker w;

        Worker(rx.Scheduler.Worker w) { this.w = w; }

        /** schedule(Action0) */
        public void a(f.c.a_2 action) { w.schedule(action); }
    }
}
