/*
 * Adds two analytics entries as "true"/"false" strings: whether customer config lists countries,
 * and whether the workflow explicitly disables region selection. A missing workflow gives "false".
 */
package ixvilix.capture

import ixvilix.analytics.SimpleMapEntry

internal class SaveConfigAction(private val target: IntroViewModel) : () -> Unit {
    override fun invoke() {
        with(target.analyticsProvider.value) {
            addData(SimpleMapEntry("country_hidden_by_customer_config", "${target.customerConfigProvider.value.listOfCountries.isNotEmpty()}")).addData(
                SimpleMapEntry("country_hidden_by_sdk_config", "${target.sessionProvider.value.workflowOrNull()?.enableRegionSelection == false}"),
            )
        }
    }
}
