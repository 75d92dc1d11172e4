/*
 * Gives a ViewPager one EducationPageFragment per EduInfo. Each page is kept as a factory lambda,
 * so a fragment is only built when the pager asks for that position.
 */
package app.quiz.education

import androidx.fragment.app.FragmentManager
import messages.zipper.EduInfo
import androidx.fragment.app.FragmentPagerAdapter

internal class EducationPagerAdapter(educationSet: List<EduInfo>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages: List<() -> EducationPageFragment> = educationSet.map { educationModel ->
        {
            EducationPageFragment.newInstance(educationModel)
        }
    }

    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position].invoke()
}
