// Stand-in for the cocos2d-android engine, which no registry serves. Nothing is drawn, so it
// differs from CCFadeTransition only in name.
package org.cocos2d.transitions;

public class CCFadeDownTransition extends CCFadeTransition {
}
