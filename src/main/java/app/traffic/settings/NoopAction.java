package app.traffic.settings;

import i.i_2;
import i.o.b.a;
import i.o.c.k_2;

public final class NoopAction extends k_2 implements a<i_2> {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override // i.o.b.a
    public i_2 invoke() {
        return i_2.a;
    }
}
