/*
 * Wraps the suggestions array of a JSON response; Gson builds a GetSuggestionCaddie for each
 * element, and the list stays null when the key is missing.
 */
package th.co.torlario.kade.android.model.suggestionCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSuggestionCaddieData {
    @SerializedName("suggestions")
    private List<GetSuggestionCaddie> suggestions;

    public List<GetSuggestionCaddie> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<GetSuggestionCaddie> suggestions) {
        this.suggestions = suggestions;
    }
}
