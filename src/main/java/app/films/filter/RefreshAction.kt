package app.films.filter

/**
 * Вызывает действие кнопки выбора годов.
 */
class RefreshAction(val panel: FilterButtonsPresenter) : () -> Unit {
	override fun invoke() {
		// Same effect as pressing the years button, usable wherever a () -> Unit is expected.
		panel.onYearsClick()
	}
}
