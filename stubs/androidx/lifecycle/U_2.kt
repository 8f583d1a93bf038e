// Stands for lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM under the name the code calls; S_2.HandlesViewModel is that view model.
package androidx.lifecycle

typealias U_2 = S_2.HandlesViewModel
