// Stand-in for CMU PocketSphinx (edu.cmu.pocketsphinx, served by no registry): a recognition result,
// the words heard.
package edu.cmu.pocketsphinx;

public class Hypothesis {
    private final String mHypstr;

    public Hypothesis(String hypstr) {
        mHypstr = hypstr;
    }

    public String getHypstr() {
        return mHypstr;
    }
}
