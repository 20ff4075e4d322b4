package com.telvovia.stbemu.playback;

/**
 * Past the last name, rewinds the owner's order and supplies the first name.
 */
final class FirstPlayerSupplier implements com.a.a.a.f_2 {
    private final AutoPlayer owner;

    private FirstPlayerSupplier(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.f_2 create(AutoPlayer owner) {
        return new FirstPlayerSupplier(owner);
    }

    @Override
    public Object b() {
        return owner.resetOrder();
    }
}
