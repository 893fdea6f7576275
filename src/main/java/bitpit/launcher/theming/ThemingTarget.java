/*
 * An empty class that takes on the SuggestionRepository interface.
 */
package bitpit.launcher.theming;

import app.launcher.SuggestionRepository;

public class ThemingTarget implements SuggestionRepository {
}
