package app.adapters;

import e.d.b.b.a.r;

// Video lifecycle callback for native ads that does nothing
public class EmptyAdCallback extends r.a {
    /**
     * The adapter argument is accepted but not kept.
     */
    public EmptyAdCallback(CategoryAdapter2 categoryAdapter2) {
    }

    @Override
    public void a() {
    }
}
