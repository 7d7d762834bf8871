/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

class ProfileViewModel : BaseViewModel()
