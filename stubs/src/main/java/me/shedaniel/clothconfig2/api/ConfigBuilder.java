// Stand-in for Cloth Config's ConfigBuilder (host program): builds a screen of toggles.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_2561 title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.toString(), key -> new ConfigCategory(name)); }
    public Screen build() { return new Screen(title, List.copyOf(categories.values()), savingRunnable); }

    /** The built screen: a player flips toggles, then presses Save. */
    public static class Screen extends class_437 {
        public final List<ConfigCategory> categories;
        private final Runnable savingRunnable;

        Screen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
            super(title);
            this.categories = categories;
            this.savingRunnable = savingRunnable;
        }

        /** Flips the toggle with this label, as a click on it does; false when there is none. */
        public boolean flip(String label) {
            for (ConfigCategory category : categories) {
                for (ConfigEntryBuilder.BooleanToggle toggle : category.entries) {
                    if (toggle.label.toString().equals(label)) {
                        toggle.value = !toggle.value;
                        return true;
                    }
                }
            }
            return false;
        }

        /** Save: hands each toggle's value to its save consumer, then runs the saving runnable. */
        public void save() {
            categories.forEach(category -> category.entries.forEach(toggle -> toggle.saveConsumer.accept(toggle.value)));
            savingRunnable.run();
        }
    }
}
