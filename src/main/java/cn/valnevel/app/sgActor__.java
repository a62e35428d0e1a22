package cn.valnevel.app;

public class sgActor__ extends sgObject
{
	/**
	 * Not final; a new actorType defaults to 0, matching neither role.
	 */
	public static int ROLE_ENEMY = 1;
	public static int ROLE_TOWER = 2;
	public int       actorType;
}
