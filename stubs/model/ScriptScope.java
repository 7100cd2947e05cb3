// Stand-in for the measurement SDK's script evaluation scope: nothing is evaluated.
package model;

public class ScriptScope {
}
