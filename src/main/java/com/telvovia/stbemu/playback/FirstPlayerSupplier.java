package com.telvovia.stbemu.playback;

/**
 * Past the last name, rewinds the owner's order and supplies the first name.
 */
final class FirstPlayerSupplier implements com.annimon.stream.function.Supplier {
    private final AutoPlayer owner;

    private FirstPlayerSupplier(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Supplier create(AutoPlayer owner) {
        return new FirstPlayerSupplier(owner);
    }

    @Override
    public Object get() {
        return owner.resetOrder();
    }
}
