// Stand-in for Cloth Config's ConfigEntryBuilder (host program): boolean toggles only.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public BooleanToggle startBooleanToggle(class_2561 label, boolean value) { return new BooleanToggle(label, value); }

    /** A toggle's builder; build() gives it as the screen's entry, starting from its value. */
    public static class BooleanToggle {
        public final class_2561 label;
        public boolean value, defaultValue;
        Consumer<Boolean> saveConsumer = value -> { };

        BooleanToggle(class_2561 label, boolean value) {
            this.label = label;
            this.value = value;
        }

        public BooleanToggle setTooltip(class_2561... tooltip) { return this; }

        public BooleanToggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public BooleanToggle setDefaultValue(boolean defaultValue) { this.defaultValue = defaultValue; return this; }

        public BooleanToggle build() { return this; }
    }
}
