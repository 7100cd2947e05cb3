// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class Environment extends Component {
    public long eligibilityState() {
        return 0;
    }
}
