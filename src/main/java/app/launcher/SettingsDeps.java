/*
 * Immutable bundle of the six collaborators one settings component needs: host context, state
 * allocator, label extractor, activation handler, option extractor and icon provider. The
 * constructor stores each argument as given and checks none for null.
 */
package app.launcher;

public final class SettingsDeps {

    public final HostContext             context;
    public final StateAllocator stateAllocator;
    public final LabelExtractor       labelExtractor;
    public final ActivationHandler         activation;
    public final OptionExtractor optionExtractor;
    public final IconProvider                   icon;

    public SettingsDeps(HostContext context, StateAllocator stateAllocator, LabelExtractor labelExtractor, ActivationHandler activation, OptionExtractor optionExtractor, IconProvider icon) {
        this.context = context;
        this.stateAllocator = stateAllocator;
        this.labelExtractor = labelExtractor;
        this.activation = activation;
        this.optionExtractor = optionExtractor;
        this.icon = icon;
    }
}
