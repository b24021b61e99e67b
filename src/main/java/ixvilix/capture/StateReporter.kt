package ixvilix.capture

class StateReporter(private val owner: SelfieViewModel) {
    suspend operator fun invoke() {
        // Reports as doneRoute?errorCode?errorMessage/statusName, with fields joined by "?" and
        // "/".
        owner.onResult("${owner.doneRoute}?${owner.errorCode.value}?${owner.errorMessage.value}/${owner.status.value.name}")
    }
}
