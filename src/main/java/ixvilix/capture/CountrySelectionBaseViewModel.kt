/*
 * Holds the search text and the chosen country shared by country-selection screens as Compose
 * state, so readers recompose when they change. Titles, country lists, messages and the next
 * navigation step are left to subclasses.
 */
package ixvilix.capture

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import ixvilix.api.StepType

abstract class CountrySelectionBaseViewModel(type: StepType) : FlowViewModel(type) {
    val searchQuery = mutableStateOf("")
    val selectedCountry = mutableStateOf(Pair("", ""))

    abstract fun getTitleResId(): Int
    abstract fun getCountries(): List<String>
    abstract fun getSupportedCountriesResId(): Int
    abstract val placeholderResId: Int
    abstract fun getEmptyListMessageResId(): Int

    abstract fun navigateNext(navController: NavController)

    fun clearSearch() {
        searchQuery.value = ""
    }

    fun getSelectedCountry(): Pair<String, String> {
        return selectedCountry.value
    }
}
