/*
 * A member-less interface that the main activity's view model implements.
 */
package com.beltetec.viewModels

interface MainActivityViewModel {}
